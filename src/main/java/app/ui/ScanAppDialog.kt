/*
 * Shows a full-width, transparent, animated dialog whose button and banner both ask the parent
 * fragment to start a scan and then dismiss the dialog. The parent is picked up as a Listener in
 * onAttach, so show must be given the child fragment manager of a fragment implementing
 * ScanAppDialog.Listener.
 */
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allatix.contacts.update.R

class ScanAppDialog : DialogFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            // Sizes the window to full width and content height and clears its default background.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scan_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }

        view.findViewById<AppCompatButton>(ViewIds.btnView).setOnClickListener {
            // getListener throws UninitializedPropertyAccessException if onAttach found no
            // Listener parent.
            getListener(this).onScanRequested()
            // Allowing state loss lets the click dismiss even after the host saved its state,
            // without throwing.
            dismissAllowingStateLoss()
        }

        view.findViewById<AppCompatImageView>(ViewIds.banner).setOnClickListener {
            getListener(this).onScanRequested()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Set only in onAttach, and only when the parent fragment implements Listener.
     */
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    interface Listener {
        fun onScanRequested()
    }

    companion object {
        fun newInstance(): ScanAppDialog = ScanAppDialog()

        @JvmStatic
        fun getListener(dialog: ScanAppDialog): Listener = dialog.listener

        /**
         * A null manager shows nothing. The commit allows state loss, so a call after state saving
         * does not throw, but the dialog may not be restored.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.run {
                beginTransaction().run {
                    // 1 is the "add" transaction operation
                    add(newInstance(), "ScanAppDialog")
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
