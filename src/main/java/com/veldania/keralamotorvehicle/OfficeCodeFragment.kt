/*
 * Shows a banner ad and a two-column grid of offices, each a name paired with a code string.
 * onCreateView inflates the layout, starts the ad load, gives the RecyclerView a two-span
 * GridLayoutManager and then calls getData. getData rebuilds officeLists in a fixed order, codes
 * 01 through 79, and attaches a new OfficeAdapter over it. The order matters: getData writes
 * recyclerView.adapter, so recyclerView must be looked up before getData runs.
 */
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
     * Allocated once per fragment instance, so it persists when the view is rebuilt; getData
     * empties and refills it each time.
     */
    var officeLists: ArrayList<OfficeList> = ArrayList()
    /**
     * These lateinit fields are set in onCreateView, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: OfficeAdapter
    lateinit var adReq: AdRequest
    lateinit var adView: AdView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_main, container, false)

        adView = view.findViewById(R.id.adView)
        // The request is built with no extra options set on the builder.
        adReq = AdRequest.Builder().build()
        // The ad loads asynchronously, so the grid is shown without waiting for it.
        adView.loadAd(adReq)
        recyclerView = view.findViewById(R.id.recyclerView)
        // Two spans per row: if each entry takes one cell, the 79 entries fill 39 full rows plus a
        // last row holding one office.
        gridLayoutManager = GridLayoutManager(activity, 2)
        recyclerView.layoutManager = gridLayoutManager
        // This call must come after recyclerView is assigned, because getData sets the
        // RecyclerView's adapter.
        getData()
        return view
    }

    /**
     * Fills officeLists by hand with each office in code order, then binds the list to the grid
     * through a fresh OfficeAdapter; nothing is read from storage or the network.
     */
    private fun getData() {
        // The fragment outlives its view on the back stack, so a rebuilt view starts from empty.
        officeLists.clear()
        // The first argument is the display name and the second is the code; codes are strings, so
        // leading zeros such as the one in 01 are kept.
        officeLists.add(OfficeList("Thiruvananthapuram","01"))
        officeLists.add(OfficeList("Kollam","02 "))
        officeLists.add(OfficeList("Pathanamthitta ","03"))
        officeLists.add(OfficeList("Alappuzha ","04"))
        officeLists.add(OfficeList("Kottayam ","05"))
        officeLists.add(OfficeList("Idukki ","06"))
        officeLists.add(OfficeList("Ernakulam ","07"))
        officeLists.add(OfficeList("Thrissur ","08"))
        officeLists.add(OfficeList("Palakkad ","09"))
        officeLists.add(OfficeList("Malappuram ","10"))
        officeLists.add(OfficeList("Kozhikkode ","11"))
        officeLists.add(OfficeList("Wayanad ","12"))
        officeLists.add(OfficeList("Kannur ","13"))
        officeLists.add(OfficeList("Kasaragod ","14"))
        officeLists.add(OfficeList("Nationalised Sector","15"))

        // Codes continue without gaps from 16 to 79, with one entry per code.
        officeLists.add(OfficeList("Attingal ","16"))
        officeLists.add(OfficeList("Muvattupuzha ","17"))
        officeLists.add(OfficeList("Vadakara ","18"))
        officeLists.add(OfficeList("Parassala ","19"))
        officeLists.add(OfficeList("Neyyattinkara ","20"))
        officeLists.add(OfficeList("Nedumangad  ","21"))
        officeLists.add(OfficeList("Kazhakkutom  ","22"))
        officeLists.add(OfficeList("Karunagapalli  ","23"))
        officeLists.add(OfficeList("kottarakkara  ","24"))
        officeLists.add(OfficeList("Punalur   ","25"))
        officeLists.add(OfficeList("Adoor   ","26"))
        officeLists.add(OfficeList("Thiruvalla   ","27"))
        officeLists.add(OfficeList("Malappally   ","28"))
        officeLists.add(OfficeList("Kayamkulam   ","29"))
        officeLists.add(OfficeList("Chengannur   ","30"))
        officeLists.add(OfficeList("Mavelikara  ","31"))
        officeLists.add(OfficeList("Cherthala  ","32"))
        officeLists.add(OfficeList("Changanassery  ","33"))
        officeLists.add(OfficeList("Kanjirapally  ","34"))
        officeLists.add(OfficeList("Pala ","35"))
        officeLists.add(OfficeList("Vaikom     ","36"))
        officeLists.add(OfficeList("Vandiperiyar   ","37"))
        officeLists.add(OfficeList("Thodupuzha   ","38"))
        officeLists.add(OfficeList("Thripunithura ","39"))
        officeLists.add(OfficeList("Perumbavoor   ","40"))
        officeLists.add(OfficeList("Aluva   ","41"))
        officeLists.add(OfficeList("Paravoor   ","42"))
        officeLists.add(OfficeList("Mattancherry  ","43"))
        officeLists.add(OfficeList("Kothamangalam ","44"))
        officeLists.add(OfficeList("Irinjalakkuda    ","45"))
        officeLists.add(OfficeList("Guruvayoor    ","46"))
        officeLists.add(OfficeList("Kodungallur    ","47"))
        officeLists.add(OfficeList("Vadakancherry  ","48"))
        officeLists.add(OfficeList("Alathur    ","49"))
        officeLists.add(OfficeList("Mannarkkad    ","50"))
        officeLists.add(OfficeList("Ottapalam    ","51"))
        officeLists.add(OfficeList("Pattambi     ","52"))
        officeLists.add(OfficeList("Perinthalmanna ","53"))
        officeLists.add(OfficeList("Ponnani    ","54"))
        officeLists.add(OfficeList("Tirur    ","55"))
        officeLists.add(OfficeList("Koyilandy    ","56"))
        officeLists.add(OfficeList("Koduvally    ","57"))
        officeLists.add(OfficeList("Thalassery    ","58"))
        officeLists.add(OfficeList("Thaliparamba  ","59"))
        officeLists.add(OfficeList("Kanhangad   ","60"))
        officeLists.add(OfficeList("Kunnathur   ","61"))
        officeLists.add(OfficeList("Ranni   ","62"))
        officeLists.add(OfficeList("Angamaly  ","63"))
        officeLists.add(OfficeList("Chalakkudy   ","64"))
        officeLists.add(OfficeList("Tirurangadi   ","65"))
        officeLists.add(OfficeList("Kuttanad   ","66"))
        officeLists.add(OfficeList("Uzhavoor  ","67"))
        officeLists.add(OfficeList("Devikulam  ","68"))
        officeLists.add(OfficeList("Udumbanchola ","69"))
        officeLists.add(OfficeList("Chittur  ","70"))
        officeLists.add(OfficeList("Nilambur   ","71"))
        officeLists.add(OfficeList("Mananthavady  ","72"))
        officeLists.add(OfficeList("Sulthan Bathery ","73"))
        officeLists.add(OfficeList("Kattakkada  ","74"))
        officeLists.add(OfficeList("Thriprayar ","75"))
        officeLists.add(OfficeList("Nanmanda  ","76"))
        officeLists.add(OfficeList("Perambra   ","77"))
        officeLists.add(OfficeList("Iritty    ","78"))
        officeLists.add(OfficeList("Vellarikundu  ","79"))
        // A new adapter is created on each call because each rebuilt view has its own
        // RecyclerView, which starts without an adapter.
        adapter = OfficeAdapter(officeLists)
        // Setting the adapter is what makes the grid show the list, so no separate change
        // notification is needed.
        recyclerView.adapter = adapter
    }
}
