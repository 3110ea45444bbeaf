/*
 * Holds one office's display name and its code, both as strings.
 */
package com.veldania.keralamotorvehicle

data class OfficeList(
    var officeName: String,
    var officeCode: String
)
