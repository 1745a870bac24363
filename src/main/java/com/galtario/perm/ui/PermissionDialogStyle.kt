/*
 * Holds optional appearance settings for the permission dialog, such as background and text colors
 * or resources, title visibility and content alignment, plus which button acts as cancel. The
 * Parcelable code is hand-written. Each nullable field goes out as a presence flag, 0 for null or
 * 1 followed by the value, and StyleCreator reads flags and values back in exactly that sequence.
 * Adding, removing or reordering a field therefore needs identical changes in writeToParcel and
 * createFromParcel, or every later value is read misaligned.
 */
package com.galtario.perm.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

/**
 * By default the title is visible, content is centered and the left button cancels; every other
 * field defaults to null.
 */
data class PermissionDialogStyle(
    val dialogBgResId:Int? = null,//对话框背景
    val titleColor:Int? = null, //初始标题色值
    val titleIsVisibility:Boolean? = true, //标题显示隐藏
    val leftTextColor: Int? = null, //左侧颜色属性
    val leftTextBgResId: Int? = null, //左侧背景图片ResId
    val rightTextColor: Int? = null, //右侧颜色属性
    val rightTextBgResId: Int? = null, //右侧背景图片ResId
    val contentColor:Int? = null, //内容文字颜色
    val contentGravity:Int? = Gravity.CENTER, //内容文字的对齐
    val cancelFunIsLeft: Boolean = true,//特殊的取消功能 默认左侧按钮就行取消功能
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, null writes the single int 0, while resource 5 writes 1 then 5, so null
        // stays distinct from a real value of 0.
        if(dialogBgResId == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(dialogBgResId);}
        if(titleColor == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(titleColor);}
        // The Boolean becomes two ints: true writes 1,1, false writes 1,0 and null writes only 0.
        if(titleIsVisibility == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(if(titleIsVisibility) 1 else 0);}
        if(leftTextColor == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(leftTextColor);}
        if(leftTextBgResId == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(leftTextBgResId);}
        if(rightTextColor == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(rightTextColor);}
        if(rightTextBgResId == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(rightTextBgResId);}
        if(contentColor == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(contentColor);}
        if(contentGravity == null) out.writeInt(0) else {out.writeInt(1);out.writeInt(contentGravity);}
        // cancelFunIsLeft is non-null, so it gets no presence flag, only a final 1 or 0.
        out.writeInt(if(cancelFunIsLeft) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PermissionDialogStyle> = StyleCreator()
    }


    class StyleCreator : Parcelable.Creator<PermissionDialogStyle> {
        override fun createFromParcel(parcel: Parcel): PermissionDialogStyle {
            // Kotlin evaluates arguments left to right, so each condition's readInt takes the flag
            // and the branch's readInt then takes the value right after it.
            return PermissionDialogStyle(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt()!=0,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PermissionDialogStyle?> {
            return arrayOfNulls(size)
        }

    }


}
