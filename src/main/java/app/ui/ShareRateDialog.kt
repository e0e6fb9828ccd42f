/*
 * Shows a transparent, animated dialog with rate and share buttons; each button forwards its
 * choice to the parent fragment's Listener and dismisses the dialog. The Listener is taken from
 * parentFragment in onAttach, so the dialog must be shown through a child fragment manager of a
 * fragment implementing ShareRateDialog.Listener.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import app.resources.ViewIds
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.allatix.contacts.update.R

class ShareRateDialog : DialogFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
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
        return inflater.inflate(R.layout.fragment_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }

        // getListener fails with UninitializedPropertyAccessException when no Listener parent was
        // found. Dismissal allows state loss, so it works after the host saved its state.
        view.findViewById<AppCompatButton>(ViewIds.btnRateApp).setOnClickListener{
            getListener(this).onRateRequested()
            dismissAllowingStateLoss()
        }

        view.findViewById<AppCompatButton>(ViewIds.btnShareApp).setOnClickListener{
            getListener(this).onShareRequested()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Assigned only in onAttach, when parentFragment implements Listener.
     */
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    interface Listener {
        fun onRateRequested()
        fun onShareRequested()
    }

    companion object {
        fun newInstance(): ShareRateDialog {
            return ShareRateDialog()
        }

        @JvmStatic
        fun getListener(dialog: ShareRateDialog): Listener {
            return dialog.listener
        }

        /**
         * No-op for a null manager. commitAllowingStateLoss avoids an exception when called after
         * state saving, at the risk of the dialog being lost.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.run {
                beginTransaction().run {
                    // 1 is the "add" transaction operation
                    add(newInstance(), "ShareRateDialog")
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
