/*
 * Headless fragment that routes onActivityResult to the ResultCallback stored in resultCallbacks
 * under the same request code.
 */
package com.galtario.kit.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.ResultCallback

class ResultBaseKitFragment : Fragment() {

    private val resultCallbacks = HashMap<Int, ResultCallback>()

    companion object{
        @JvmStatic
        fun newInstance():ResultBaseKitFragment{
            return ResultBaseKitFragment()
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching throws ClassCastException unless the host is a FragmentActivity.
        activity as FragmentActivity
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes with no stored callback are ignored, and onResult receives neither the
        // result code nor the intent.
        val resultCallback = resultCallbacks[requestCode]
        resultCallback?.apply {
            onResult()
        }
    }

}
