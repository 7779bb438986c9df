/*
 * Holds typed references to the views of a video call screen so that other code can reach them
 * without looking each one up. The constructor receives most views already resolved and stores
 * them in final fields. It then finds the last two by id in the root it was given. The getters
 * below give a second set of names over some of those same fields, so one view can be reached
 * under two names. No variables are bound at this level.
 */
package app.binding;

import ai.braw.aicall.ui.video.ALSurfaceViewRenderer;
import ai.braw.aicall.ui.video.ALTextureViewRenderer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Abstract: a subclass must supply executeBindings and the other ViewDataBinding hooks, while this
 * level only fixes which views exist.
 */
public abstract class CallVideoBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    public final RelativeLayout lAllScreen;

    public final ImageView localVideoScale;

    public final ImageView localVideoSwitch;

    public final ImageView localVideoExit;

    public final ConstraintLayout lLocalScreen;

    public final ImageView conversationSwitch;

    public final ImageView speakMode;

    public final EditText conversationInput;

    public final RecyclerView conversationList;

    public final LinearLayout lConversation;

    public final ConstraintLayout lRemoteScreen;

    public final TextView remotePeerMsg;

    public final ImageView conversationArrowDown;

    public final ConstraintLayout lCloseConversation;

    public final TextView status;

    public final ALTextureViewRenderer localTextureViewRenderer;

    public final ALSurfaceViewRenderer remoteSurfaceViewRenderer;

    public final ImageView sendTextMsg;

    public final ImageView topMicSwitch;

    public final ImageView topSpeakMode;

    public final LinearLayout lContainerTopMenu;

    public final ImageView topLocalVideoSwitch;

    public final ImageView topLocalVideoExit;

    public final ImageView topRemoteVideoScale;

    public final ImageView topRemoteVideoSwitch;

    public final ImageView topRemoteSpeakMode;

    public final ImageView topRemoteMicSwitch;

    public final TextView topTitle;

    public final TextView topStatus;
    // Views of the layout that the constructor's arguments don't hold, looked up by id in the root.
    public final View placeholder;
    public final View firstFrameView;

    /**
     * Each view argument is stored as given. Because the fields are final, a null passed here
     * stays null for the whole life of the binding.
     */
    public CallVideoBinding(Object obj, View view, LinearLayout container, RelativeLayout lAllScreen,
            ImageView localVideoScale, ImageView localVideoSwitch, ImageView localVideoExit, ConstraintLayout lLocalScreen,
            ImageView conversationSwitch, ImageView speakMode, EditText conversationInput, RecyclerView conversationList, LinearLayout lConversation,
            ConstraintLayout lRemoteScreen, TextView remotePeerMsg, ImageView conversationArrowDown, ConstraintLayout lCloseConversation,
            TextView status, ALTextureViewRenderer localTextureViewRenderer, ALSurfaceViewRenderer remoteSurfaceViewRenderer,
            ImageView sendTextMsg, ImageView topMicSwitch, ImageView topSpeakMode, LinearLayout lContainerTopMenu,
            ImageView topLocalVideoSwitch, ImageView topLocalVideoExit, ImageView topRemoteVideoScale,
            ImageView topRemoteVideoSwitch, ImageView topRemoteSpeakMode, ImageView topRemoteMicSwitch,
            TextView topTitle, TextView topStatus) {
        // The third argument is the number of observable local fields. Zero means this binding
        // registers none, so there are no field changes of its own to react to.
        super(obj, view, 0);
        this.container = container;
        this.lAllScreen = lAllScreen;
        this.localVideoScale = localVideoScale;
        this.localVideoSwitch = localVideoSwitch;
        this.localVideoExit = localVideoExit;
        this.lLocalScreen = lLocalScreen;
        this.conversationSwitch = conversationSwitch;
        this.speakMode = speakMode;
        this.conversationInput = conversationInput;
        this.conversationList = conversationList;
        this.lConversation = lConversation;
        this.lRemoteScreen = lRemoteScreen;
        this.remotePeerMsg = remotePeerMsg;
        this.conversationArrowDown = conversationArrowDown;
        this.lCloseConversation = lCloseConversation;
        this.status = status;
        this.localTextureViewRenderer = localTextureViewRenderer;
        this.remoteSurfaceViewRenderer = remoteSurfaceViewRenderer;
        this.sendTextMsg = sendTextMsg;
        this.topMicSwitch = topMicSwitch;
        this.topSpeakMode = topSpeakMode;
        this.lContainerTopMenu = lContainerTopMenu;
        this.topLocalVideoSwitch = topLocalVideoSwitch;
        this.topLocalVideoExit = topLocalVideoExit;
        this.topRemoteVideoScale = topRemoteVideoScale;
        this.topRemoteVideoSwitch = topRemoteVideoSwitch;
        this.topRemoteSpeakMode = topRemoteSpeakMode;
        this.topRemoteMicSwitch = topRemoteMicSwitch;
        this.topTitle = topTitle;
        this.topStatus = topStatus;
        // findViewById searches the whole tree under the root, so these two views may sit at any
        // depth. Each is null when no view in that tree has the id, and callers have to handle
        // that.
        this.placeholder = view.findViewById(R.id.placeholder);
        this.firstFrameView = view.findViewById(R.id.firstFrameView);
    }

    // The names the screens read (the layout's ids) for the fields above.
    public RelativeLayout getBtnsLayout() { return lAllScreen; }
    /**
     * Each getter returns the field it reads, not a copy. For example, getCallEnd and
     * localVideoScale are the same ImageView, so a listener or visibility set through either name
     * shows on that one view.
     */
    public ImageView getCallEnd() { return localVideoScale; }
    public ImageView getCallEndBig() { return localVideoSwitch; }
    public ImageView getCallMuteBig() { return localVideoExit; }
    public ImageView getCloseCamera() { return conversationSwitch; }
    public ImageView getCloseCameraBig() { return speakMode; }
    public EditText getEditText() { return conversationInput; }
    public LinearLayout getInputLayout() { return lConversation; }
    public ImageView getMuteVoice() { return conversationArrowDown; }
    public ALTextureViewRenderer getRenderer() { return localTextureViewRenderer; }
    /**
     * getRenderer returns the local texture renderer field, and getRendererMe returns the remote
     * surface renderer field.
     */
    public ALSurfaceViewRenderer getRendererMe() { return remoteSurfaceViewRenderer; }
    public ImageView getRendererMeHint() { return sendTextMsg; }
    public ImageView getSend() { return topMicSwitch; }
    /**
     * getSwitchCamera reads topRemoteMicSwitch. Of the ImageView fields whose names start with
     * top, only topMicSwitch and topRemoteMicSwitch have a getter here; the rest are reached by
     * field name.
     */
    public ImageView getSwitchCamera() { return topRemoteMicSwitch; }
}
