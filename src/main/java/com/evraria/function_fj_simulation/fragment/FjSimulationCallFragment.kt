/*
 * Collects the inputs for a simulated incoming call and launches FjSimulationCallIncomingActivity
 * with them. Each picker first requests a storage permission: the image picker fills sHeadPath,
 * and the audio pickers write paths into the two audio fields. The disclaimer check ivSelect must
 * be selected, either by tapping it or by confirming the dialog opened from a link in
 * tvSimulation. startFound validates the required fields, builds the five-item list in the order
 * the activity reads by index, loads an interstitial ad and starts the activity. onResume loads an
 * information-flow ad into flAd every time the fragment resumes.
 */
package com.evraria.function_fj_simulation.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evraria.function_fj_simulation.R
import com.evraria.function_fj_simulation.activity.FjSimulationCallIncomingActivity
import com.evraria.function_fj_simulation.databinding.FragmentFjSimulatedCallBinding
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.utils.ImageGlideUtils
import com.evraria.module_permission.PermissionGroup
import com.evraria.module_permission.requestPermission
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.quavomex.lib_gromore_ad.config.CSJAdMangeHolder
import com.picture.select.selectAudio
import com.picture.select.selectPicture

class FjSimulationCallFragment : BaseViewModelFragment<FragmentFjSimulatedCallBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = FragmentFjSimulatedCallBinding.inflate(layoutInflater)

    /**
     * This stays empty until a picture is chosen, and an empty value makes the call screen show
     * its default head drawable.
     */
    private var sHeadPath = ""

    override fun initView(view: View) {
        initSimulation()
        binding.tvStart.setOnClickListener { startFound() }
        binding.include.ivHead.setOnClickListener {
            requestPermission(PermissionGroup.STORAGE_IMAGE) {
                selectPicture { data ->
                    sHeadPath = data[0].realPath
                    ImageGlideUtils.glideLoad(requireContext(), sHeadPath, binding.include.ivHead)
                }
            }
        }
        // The chosen audio path is written into the text field itself, so startFound reads it back
        // as text just like a typed value.
        binding.include.etTelephone.setOnClickListener {
            requestPermission(PermissionGroup.STORAGE_AUDIO) {
                selectAudio { data ->
                    binding.include.etTelephone.setText(data[0].realPath)
                }
            }
        }
        binding.include.etTinkle.setOnClickListener {
            requestPermission(PermissionGroup.STORAGE_AUDIO) {
                selectAudio { data ->
                    binding.include.etTinkle.setText(data[0].realPath)
                }
            }
        }
    }

    private fun initSimulation() {
        val textOne = "我已阅读并同意《免责声明》"
        val ssb = SpannableString(textOne)
        // The span starts where the link text begins and ends after its length; here the link text
        // starts at index 7 and has 6 characters, so the span covers 7 up to 13.
        val indexThree = textOne.indexOf("《免责声明》")
        val tHyperlinkThree = object : ClickableSpan() {
            override fun onClick(view: View) {
                simulationDialog()
            }

            // This overrides the default link styling with a custom colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#EB6147")
                ds.isUnderlineText = false
            }
        }
        ssb.setSpan(
            tHyperlinkThree,
            indexThree,
            indexThree + "《免责声明》".length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.tvSimulation.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSimulation.text = ssb

        binding.ivSelect.setOnClickListener {
            binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        }
    }

    private fun simulationDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_fj_simulation_disclaimer) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    // Confirming the dialog selects the check, with the same effect as tapping
                    // ivSelect.
                    binding.ivSelect.isSelected = true
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#4D000000"))
    }

    private fun startFound() {
        // The checks run in order: disclaimer, then name or number, then address. The head path
        // and both audio paths may be empty.
        if (!binding.ivSelect.isSelected) {
            toastShort("请阅读免责声明")
            return
        }
        val sNumber = binding.include.etContacts.text.toString()
        val sAddress = binding.include.etAddress.text.toString()
        val sTelephone = binding.include.etTelephone.text.toString()
        val sTinkle = binding.include.etTinkle.text.toString()
        if (sNumber.isEmpty()) {
            toastShort("请输入联系人名称或号码")
            return
        }
        if (sAddress.isEmpty()) {
            toastShort("请输入归属地")
            return
        }
        // This order must match indices 0 to 4 as read in
        // FjSimulationCallIncomingActivity.initView.
        val data = mutableListOf(sHeadPath, sNumber, sAddress, sTelephone, sTinkle)
        // The interstitial ad load is requested before the call screen is started.
        CSJAdMangeHolder.loadInterstitialClickFullAd(requireActivity())
        FjSimulationCallIncomingActivity.start(requireContext(), data)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the call screen or a picker loads the ad
        // into flAd again.
        CSJAdMangeHolder.loadInformationFlowAd(
            requireActivity(),
            binding.flAd,
            "FjSimulationCallFragment"
        )
    }
}
