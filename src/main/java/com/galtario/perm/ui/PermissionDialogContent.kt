/*
 * Holds the optional title, left button, right button and body texts for a permission dialog, and
 * makes them Parcelable so they can travel in an Intent or Bundle. writeToParcel writes the four
 * strings in declaration order and ContentCreator reads them back in that same order, so any added
 * or reordered field needs matching edits in both places.
 */
package com.galtario.perm.ui

import android.os.Parcel
import android.os.Parcelable

data class PermissionDialogContent(
    val titleText: String? = null,//主标题
    val leftText: String? = null,//左边文字
    val rightText: String? = null,//右边文字
    val contentText:String? = null,//内容文字
):Parcelable{
    override fun describeContents() = 0
    /**
     * Parcel.writeString accepts null and readString returns it again, so texts left unset stay
     * null after the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleText)
        out.writeString(leftText)
        out.writeString(rightText)
        out.writeString(contentText)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PermissionDialogContent> = ContentCreator()
    }


    class ContentCreator : Parcelable.Creator<PermissionDialogContent> {
        override fun createFromParcel(parcel: Parcel): PermissionDialogContent {
            return PermissionDialogContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PermissionDialogContent?> {
            return arrayOfNulls(size)
        }

    }


}
