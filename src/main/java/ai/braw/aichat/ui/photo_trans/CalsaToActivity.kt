/*
 * Runs a camera photo-translation screen: it asks for camera permission, binds the back camera
 * through ProcessCameraProvider, and turns either the preview layout or a picked photo into a
 * bitmap that translateBitmap uploads through the view model. Clicks and LiveData changes are
 * forwarded to small listener and callback objects that receive this activity plus an integer
 * code, so the behaviour of each control lives in those helpers. The view model holds the shared
 * state: languages, translation result, recognized text, loading flag and the upload call in
 * flight, which is cancelled before each new upload. Camera teardown, cancelling scheduledTask and
 * deleting cached WAV files happen in onDestroy.
 */
package ai.braw.aichat.ui.photo_trans

import unnamed.load

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import app.analytics.EventRouter
import android.content.Intent
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import anim.AnimatorProperties
import app.ui.binding2.CalsaToBaseBinding
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.aiphone.secondphonenumber.R
import app.activity.contract.PassThroughIntentContract
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.aicall.ui.DemoClickListener
import permissions.PermissionRequester
import app.calsato.CameraFutureRunnable
import app.calsato.CalsaToCallback
import app.calsato.CalsaToClickListener
import app.calsato.CalsaToLauncherCallback
import app.calsato.CalsaToPermissionCallback
import app.calsato.CalsaToRunnable
import app.calsato.CalsaToSendCoroutine
import app.calsato.LanguageSelectAction
import app.calsato.SaveBitmapCoroutine
import ai.braw.aichat.model.TransResult
import app.calsato.ShowFeedbackAction
import app.info.ISetting
import app.util.deleteFiles
import app.util.getStringRes
import app.util.logError
import app.util.setTransparentSystemBars
import java.lang.ref.WeakReference

class CalsaToActivity : Hilt_CalsaToActivity<CalsaToViewModel, CalsaToBaseBinding>() {


    /**
     * select source and target language
     */
    fun showLanguageSelector(index: Int) {

        // Both language LiveData values must already be set, because the dialog call below unwraps
        // them with `!!` and would throw on null; only the names passed to LanguageSelectAction
        // fall back to an empty string.
        val sourceName = mViewModel.targetLang.value?.name
        val targetName = mViewModel.sourceLang.value?.name

        load(ISetting::class.java).showBothLanguageDialog(
            this,
            index,
            mViewModel.targetLang.value!!,
            mViewModel.sourceLang.value!!,
            true, false, false,
            2,
            LanguageSelectAction(sourceName ?: "", this, targetName ?: ""))
    }

    /**
     * Requests camera permission from the user.
     */
    fun requestCameraPermission() {
        // The dialog info supplies the explanation text shown with the request;
        // CalsaToPermissionCallback with code 0 handles the first request, while code 1 is used
        // for the retry issued from onResume.
        val permissionInfo = PermissionInfo(permissions = arrayOf(Manifest.permission.CAMERA),dialogInfo = DialogInfo(
            title = getStringRes(R.string.camera_permission_required),
            icon = R.drawable.img_permission_microphone,
            content = getStringRes(R.string.photo_trans_permissions_info)
        ))
        PermissionRequester.request(this,permissionInfo,CalsaToPermissionCallback(this,0))
    }





    /**
     * Holds the static helpers, so code outside the activity can get the log tag and grab the
     * preview bitmap from a passed-in activity.
     */
    companion object{
        /** Tag of this screen's log lines (its helpers log under it too). */
        fun getLogTag(): String = "CalsaToActivity"

        /** The preview layout as a bitmap, for the result upload; null before it is laid out. */
        @JvmStatic
        fun captureLayoutBitmap(activity: CalsaToActivity): Bitmap? = activity.getPreviewLayoutBitmap()

        /**
         * capture the layout bitmap
         * @return The bitmap of the preview layout.
         */
        fun CalsaToActivity.getPreviewLayoutBitmap(): Bitmap? {
            // Any failure while drawing is logged and turned into null, so callers only ever see a
            // bitmap or null, never an exception.
            return try {
                val frameRoot = mBinding.previewLayout

                // ✅ check if frameRoot is fully measured and laid out
                if (frameRoot.width == 0 || frameRoot.height == 0) {
                    return null
                }

                // The bitmap matches the view's pixel size in ARGB_8888 (4 bytes per pixel), so a
                // 1080×1920 layout takes about 8.3 MB; draw renders the view and its children as
                // they are currently shown.
                val bitmap = Bitmap.createBitmap(frameRoot.width, frameRoot.height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                canvas.save()
                frameRoot.draw(canvas)
                canvas.restore()
                bitmap
            } catch (e: Exception) {
                logError("CalsaTo", "getPreviewLayoutBitmap error: ${e.message}")
                null
            }
        }

    }

    /**
     * Nullable ImageCapture; nothing in this class assigns it, so it stays null until set from
     * outside.
     */
    var cameraProvider:ImageCapture? = null
    /**
     * Bound camera used for torch control in onResume; while null the torch call is skipped.
     */
    var camera: Camera? = null
    /**
     * Gallery launcher created in initView; null until then.
     */
    var pickImageLauncher : ActivityResultLauncher<Intent>? = null
    /**
     * Fixed to the back camera; the binding task reads it from here.
     */
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Registered during construction, which the Activity Result API allows because registration
     * must happen before the activity is STARTED; the callback is cast to the Boolean result type
     * that RequestPermission produces.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CalsaToLauncherCallback(this, 0) as ActivityResultCallback<Boolean>)
    }

    /**
     * Animation handle cancelled by both stopCamera and onDestroy; the safe call makes those a
     * no-op while it is null.
     */
    var scheduledTask: AnimatorProperties? =null
    /**
     * When true, onResume asks for camera permission again; it is cleared first so the request is
     * issued only once per setting.
     */
    var pendingPermissionRequest = false

    override fun layoutId(): Int = R.layout.activity_photo_trans
    override fun initView(savedInstanceState: Bundle?) {
        // The view model gets weak references only, so holding them does not keep this activity's
        // views alive after it is destroyed.
        mViewModel.layoutRef = WeakReference(mBinding.frameZoomHint)
        mViewModel.contextRef = WeakReference(mBinding.frameOverlay)
        mBinding.zoomLayout.setMinZoom(1.0f)
        // Every control uses the same listener class; the integer (0 to 11 here) selects which
        // action it runs for this activity.
        mBinding.ivGallery.setOnClickListener(CalsaToClickListener(this,0))
        mBinding.ivMenuRight.setOnClickListener(CalsaToClickListener(this,4))
        mBinding.feedbackView.setOnClickBtnListener(CalsaToCallback(this,5))
        mBinding.dividerTop.setOnClickListener(DemoClickListener(4))
        mBinding.ivSwitch.setOnClickListener(CalsaToClickListener(this,5))
        mBinding.ivShare.setOnClickListener(CalsaToClickListener(this,6))
        mBinding.imgFlash.setOnClickListener(CalsaToClickListener(this,7))
        mBinding.ivCapture.setOnClickListener(CalsaToClickListener(this,8))
        mBinding.tvStatus.setOnClickListener(CalsaToClickListener(this,9))
        mBinding.tvZoomHint.setOnClickListener(CalsaToClickListener(this,10))
        mBinding.layoutControls.setOnClickListener(CalsaToClickListener(this,11))
        mBinding.layoutFeedback.setOnClickListener(CalsaToClickListener(this,1))
        mBinding.ivAction.setOnClickListener(CalsaToClickListener(this,2))
        mBinding.ivMenuLeft.setOnClickListener(CalsaToClickListener(this,3))

        // Asked as soon as views are set up, so the camera can start once the callback reports the
        // result.
        requestCameraPermission()
        // Registering here is valid only while initView runs before the activity reaches STARTED;
        // a later call would throw.
        pickImageLauncher = registerForActivityResult(PassThroughIntentContract(),CalsaToLauncherCallback(this,1) as ActivityResultCallback<ActivityResult>)
    }

    override fun initObserver() {
        // Each observer is tied to this activity's lifecycle, so updates stop when it is
        // destroyed; the integer picks the UI update the callback performs.
        mViewModel.isOriPlaying.observe(this,Observer(CalsaToCallback(this,0)))
        mViewModel.isTransPlaying.observe(this,Observer(ShowFeedbackAction(this)))
        mViewModel.sourceLang.observe(this,Observer(CalsaToCallback(this,1)))
        mViewModel.targetLang.observe(this,Observer(CalsaToCallback(this,2)))
        mViewModel.transResult.observe(this,Observer(CalsaToCallback(this,3)))
        mViewModel.oriText.observe(this,Observer(CalsaToCallback(this,4)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentSystemBars()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopCamera only resets overlay state; the provider fetched next is handed to
        // CameraFutureRunnable on the main executor once it is ready.
        stopCamera()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            CameraFutureRunnable(cameraProviderFuture, 0),
            ContextCompat.getMainExecutor(this)
        )
        scheduledTask?.cancel()
        // Removes WAV files the view model lists in the app cache directory so audio from this
        // session does not pile up.
        mViewModel.listWavFiles(BaseApplication.instance.cacheDir).deleteFiles()
    }

    override fun onResume() {
        super.onResume()
        // Handles a permission retry that was flagged while the screen was not in front.
        if(pendingPermissionRequest){
            pendingPermissionRequest = false
            PermissionRequester.request(this,
                PermissionInfo(permissions = arrayOf(Manifest.permission.CAMERA)),CalsaToPermissionCallback(this,1))
        }
        // A selected ivSwitch means the torch should be on, so it is switched on again each time
        // the screen resumes, but only if a camera is bound.
        if(mBinding.ivSwitch.isSelected){
            camera?.let {
                it.cameraControl.enableTorch(true)
            }
        }
    }

    /**
     * Extracts the current preview bitmap.
     */
    fun extractPreviewBitmap() {
        // Only runs while the captured-photo frame is visible; with the live preview showing, or
        // with no drawable in previewPhoto, nothing is sent.
        if(mBinding.cameraFrameBottom.visibility != View.VISIBLE){
            return
        }
        // Get the drawable from the image view
        val drawable = mBinding.previewPhoto.drawable?: return
        // Create a bitmap with the same dimensions as the drawable
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // A BitmapDrawable whose bitmap already has the intrinsic size is reused; for example a
        // 4000×3000 bitmap with intrinsic size 1333×1000 is scaled down to a new 1333×1000 copy.
        val bitmap =
            when (drawable) {
                is BitmapDrawable -> {
                    if (drawable.bitmap == null) {
                        throw IllegalArgumentException("bitmap is null")
                    }
                    // If it's a BitmapDrawable, use existing bitmap if dimensions match
                    if (intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height) {
                        drawable.bitmap
                    } else {
                        drawable.bitmap.scale(intrinsicWidth, intrinsicHeight)
                    }
                }
                else -> {
                    // For other drawables, create a new bitmap and draw to a canvas
                    val originalBounds = drawable.copyBounds()
                    // Drawables with no intrinsic size report -1, and createBitmap throws for a
                    // non-positive size.
                    val bmp = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = android.graphics.Canvas(bmp)
                    // The drawable is drawn at intrinsic size and its old bounds are put back
                    // afterwards, so previewPhoto keeps displaying it as before.
                    drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    drawable.draw(canvas)
                    drawable.setBounds(
                        originalBounds.left,
                        originalBounds.top,
                        originalBounds.right,
                        originalBounds.bottom
                    )
                    bmp
                }
            }

        // Trigger a translation with the extracted bitmap
        translateBitmap(bitmap)
    }

    /**
     * Logs the save result for the current preview bitmap.
     */
    fun logSaveResult() {
        // frameZoomHint being visible is taken to mean the translated overlay is showing; the
        // event records which version is saved.
        val type = if (mBinding.frameZoomHint.isVisible) "tanslated" else "orignal"
        EventRouter.instance.trackSimpleEvent("local_trans_photo_result_save", mapOf("type" to type))
        // Saving runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            SaveBitmapCoroutine(this@CalsaToActivity, null).invokeSuspend(Unit)
        }
    }

    /**
     * Starts the camera.
     */
    fun startCamera() {
        // Clears the previous recognized text and switches the screen from the photo frame back to
        // the live preview before binding.
        mViewModel.oriText.value =""
        mBinding.previewView.visibility = View.VISIBLE
        mBinding.cameraFrameBottom.visibility = View.INVISIBLE
        mBinding.tvBottomLabel.visibility = View.INVISIBLE
        mBinding.tvTopLabel.visibility = View.VISIBLE
        // The top label gets a CalsaToRunnable after 5 seconds; it is posted on the view, so it is
        // dropped if the view detaches first.
        mBinding.tvTopLabel.postDelayed(CalsaToRunnable(this,0), 5000)
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // CameraBindTask runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            CameraBindTask(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    /**
     * Stops the camera.
     */
    fun stopCamera() {
        // Resets only the overlay UI and the animation; it does not unbind the camera.
        scheduledTask?.cancel()
        mBinding.ivOverlay.visibility = View.INVISIBLE
        mBinding.dividerTop.visibility = View.INVISIBLE
        mBinding.cameraFrameTop.alpha = 1f
    }

    /**
     * Translates the given bitmap by sending it to a server.
     * @param bitmap The bitmap to be translated.
     */
    fun translateBitmap(bitmap : Bitmap) {
        // UI update before the upload, posted to the main thread in case this is called from
        // another thread.
        runOnUiThread(CalsaToRunnable(this,1))
        // The on-screen size of previewPhoto is sent along with the bitmap, so the result can be
        // placed in view coordinates.
        val width = mBinding.previewPhoto.width
        val height = mBinding.previewPhoto.height
        // Cancel the previous request before starting a new one
        mViewModel.uploadCall?.let {
            it.cancel()
            mViewModel.uploadCall = null
        }
        // Runs on IO in the view model's scope, so the upload survives configuration changes but
        // ends when the view model is cleared.
        mViewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = CalsaToSendCoroutine(mViewModel, width, bitmap, height, false)
        )
    }
    /**
     * TTS voices of a single result are ready (or failed): a success stores the two voice ids on
     * the result; the loading indicator is hidden either way.
     */
    fun updateSingleResultLoading(result: TransResult, voices: Triple<Boolean, String, String>) {
        // first is the success flag, second and third are the voice ids for the original and the
        // translated text.
        if (voices.first) {
            result.oriTextTimber = voices.second
            result.transTextTimber = voices.third
        }
        // postValue is used so this can be called from a background thread.
        mViewModel.showLoading.postValue(false)
    }
}
