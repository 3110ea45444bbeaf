/*
 * Binds a list of offices into cells, one office per cell, using the office_item layout and the
 * list in the order it is given. Each ViewHolder looks up the name and code views once, and
 * binding only sets their text.
 */
package com.veldania.keralamotorvehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid cells of the office list: each office's name above its code, as they are held.
 */
class OfficeAdapter(private val officeLists: ArrayList<OfficeList>) :
    RecyclerView.Adapter<OfficeAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val officeName: TextView = itemView.findViewById(R.id.officeName)
        val officeCode: TextView = itemView.findViewById(R.id.officeCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.office_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes officeLists directly, so getItemCount has to report that same list's
        // size.
        val office = officeLists[position]
        holder.officeName.text = office.officeName
        holder.officeCode.text = office.officeCode
    }

    override fun getItemCount(): Int = officeLists.size
}
