package com.veldania.keralamotorvehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * A simple [Fragment] subclass.
 */
class OfficeCodeFragment : Fragment() {

    /**
     * Backing list for the grid; entries are shown in the order they are added, so position equals
     * code minus one.
     */
    var magazineLists: ArrayList<OfficeList> = ArrayList()
    private lateinit var gridLayoutManager: GridLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: OfficeAdapter
    lateinit var adReq: AdRequest
    lateinit var adView: AdView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it twice.
        val view = inflater.inflate(R.layout.fragment_main, container, false)

        adView = view.findViewById(R.id.adView)
        // A default request with no extra targeting; loadAd fetches asynchronously, so the layout
        // is returned without waiting for the ad.
        adReq = AdRequest.Builder().build()
        adView.loadAd(adReq)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Two columns, so the 79 entries fill 40 rows, the last row holding only code 79.
        gridLayoutManager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = gridLayoutManager
        // Must run after recyclerView is assigned, because getData sets its adapter; calling it
        // earlier would throw UninitializedPropertyAccessException on the lateinit field.
        getData()
        return view
    }

    /**
     * Fills the list with name and code pairs, codes "01" to "79" in ascending order. Codes are
     * kept as text so the leading zero of "01" to "09" is kept.
     */
    private fun getData() {
        // The fragment outlives its view on the back stack, so a rebuilt view starts from empty.
        magazineLists.clear()
        magazineLists.add(OfficeList("Thiruvananthapuram","01"))
        magazineLists.add(OfficeList("Kollam","02 "))
        magazineLists.add(OfficeList("Pathanamthitta ","03"))
        magazineLists.add(OfficeList("Alappuzha ","04"))
        magazineLists.add(OfficeList("Kottayam ","05"))
        magazineLists.add(OfficeList("Idukki ","06"))
        magazineLists.add(OfficeList("Ernakulam ","07"))
        magazineLists.add(OfficeList("Thrissur ","08"))
        magazineLists.add(OfficeList("Palakkad ","09"))
        magazineLists.add(OfficeList("Malappuram ","10"))
        magazineLists.add(OfficeList("Kozhikkode ","11"))
        magazineLists.add(OfficeList("Wayanad ","12"))
        magazineLists.add(OfficeList("Kannur ","13"))
        magazineLists.add(OfficeList("Kasaragod ","14"))
        magazineLists.add(OfficeList("Nationalised Sector","15"))

        // Codes continue sequentially from 16 with no gaps, keeping the grid order the same as the
        // code order.
        magazineLists.add(OfficeList("Attingal ","16"))
        magazineLists.add(OfficeList("Muvattupuzha ","17"))
        magazineLists.add(OfficeList("Vadakara ","18"))
        magazineLists.add(OfficeList("Parassala ","19"))
        magazineLists.add(OfficeList("Neyyattinkara ","20"))
        magazineLists.add(OfficeList("Nedumangad  ","21"))
        magazineLists.add(OfficeList("Kazhakkutom  ","22"))
        magazineLists.add(OfficeList("Karunagapalli  ","23"))
        magazineLists.add(OfficeList("kottarakkara  ","24"))
        magazineLists.add(OfficeList("Punalur   ","25"))
        magazineLists.add(OfficeList("Adoor   ","26"))
        magazineLists.add(OfficeList("Thiruvalla   ","27"))
        magazineLists.add(OfficeList("Malappally   ","28"))
        magazineLists.add(OfficeList("Kayamkulam   ","29"))
        magazineLists.add(OfficeList("Chengannur   ","30"))
        magazineLists.add(OfficeList("Mavelikara  ","31"))
        magazineLists.add(OfficeList("Cherthala  ","32"))
        magazineLists.add(OfficeList("Changanassery  ","33"))
        magazineLists.add(OfficeList("Kanjirapally  ","34"))
        magazineLists.add(OfficeList("Pala ","35"))
        magazineLists.add(OfficeList("Vaikom     ","36"))
        magazineLists.add(OfficeList("Vandiperiyar   ","37"))
        magazineLists.add(OfficeList("Thodupuzha   ","38"))
        magazineLists.add(OfficeList("Thripunithura ","39"))
        magazineLists.add(OfficeList("Perumbavoor   ","40"))
        magazineLists.add(OfficeList("Aluva   ","41"))
        magazineLists.add(OfficeList("Paravoor   ","42"))
        magazineLists.add(OfficeList("Mattancherry  ","43"))
        magazineLists.add(OfficeList("Kothamangalam ","44"))
        magazineLists.add(OfficeList("Irinjalakkuda    ","45"))
        magazineLists.add(OfficeList("Guruvayoor    ","46"))
        magazineLists.add(OfficeList("Kodungallur    ","47"))
        magazineLists.add(OfficeList("Vadakancherry  ","48"))
        magazineLists.add(OfficeList("Alathur    ","49"))
        magazineLists.add(OfficeList("Mannarkkad    ","50"))
        magazineLists.add(OfficeList("Ottapalam    ","51"))
        magazineLists.add(OfficeList("Pattambi     ","52"))
        magazineLists.add(OfficeList("Perinthalmanna ","53"))
        magazineLists.add(OfficeList("Ponnani    ","54"))
        magazineLists.add(OfficeList("Tirur    ","55"))
        magazineLists.add(OfficeList("Koyilandy    ","56"))
        magazineLists.add(OfficeList("Koduvally    ","57"))
        magazineLists.add(OfficeList("Thalassery    ","58"))
        magazineLists.add(OfficeList("Thaliparamba  ","59"))
        magazineLists.add(OfficeList("Kanhangad   ","60"))
        magazineLists.add(OfficeList("Kunnathur   ","61"))
        magazineLists.add(OfficeList("Ranni   ","62"))
        magazineLists.add(OfficeList("Angamaly  ","63"))
        magazineLists.add(OfficeList("Chalakkudy   ","64"))
        magazineLists.add(OfficeList("Tirurangadi   ","65"))
        magazineLists.add(OfficeList("Kuttanad   ","66"))
        magazineLists.add(OfficeList("Uzhavoor  ","67"))
        magazineLists.add(OfficeList("Devikulam  ","68"))
        magazineLists.add(OfficeList("Udumbanchola ","69"))
        magazineLists.add(OfficeList("Chittur  ","70"))
        magazineLists.add(OfficeList("Nilambur   ","71"))
        magazineLists.add(OfficeList("Mananthavady  ","72"))
        magazineLists.add(OfficeList("Sulthan Bathery ","73"))
        magazineLists.add(OfficeList("Kattakkada  ","74"))
        magazineLists.add(OfficeList("Thriprayar ","75"))
        magazineLists.add(OfficeList("Nanmanda  ","76"))
        magazineLists.add(OfficeList("Perambra   ","77"))
        magazineLists.add(OfficeList("Iritty    ","78"))
        magazineLists.add(OfficeList("Vellarikundu  ","79"))
        // The adapter is created and attached only after every entry is added, so the grid's first
        // layout already has all 79 offices.
        adapter = OfficeAdapter(magazineLists)
        recyclerView.adapter = adapter
    }
}
