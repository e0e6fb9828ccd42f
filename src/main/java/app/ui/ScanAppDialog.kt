package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ViewIds
import b.m.a.a_2
import b.m.a.e_2
import b.m.a.m_2
import b.m.a.u
import com.allatix.contacts.update.R

class ScanAppDialog : e_2() {
    override fun X() {
        super.X()
    }

    override fun ba() {
        super.ba()
        val dialog = da

        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        b(STYLE_NO_TITLE, 0)
    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scan_app, container, false)
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        da?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }

        view.findViewById<AppCompatButton>(ViewIds.btnView).setOnClickListener {
            getListener(this).onScanRequested()
            dismissAllowingStateLoss()
        }

        view.findViewById<AppCompatImageView>(ViewIds.banner).setOnClickListener {
            getListener(this).onScanRequested()
            dismissAllowingStateLoss()
        }
    }

    private lateinit var listener: Listener

    override fun a(context: Context) {
        super.a(context)
        if (u is Listener) {
            listener = u as Listener
        }
    }

    interface Listener {
        fun onScanRequested()
    }

    companion object {
        fun newInstance(): ScanAppDialog = ScanAppDialog()

        fun getListener(dialog: ScanAppDialog): Listener = dialog.listener

        fun show(fragmentManager: m_2?) {
            fragmentManager?.run {
                a_2(this as u).run {
                    // 1 is the "add" transaction operation
                    a(0, newInstance(), "ScanAppDialog", 1)
                    b()
                }
            }
        }
    }
}
