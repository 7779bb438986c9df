/*
 * Holds thirty-seven views of one large layout in public final fields, so screen code reaches each
 * control directly instead of searching the view tree. The fields mix platform widgets with custom
 * views: a split-screen listening view, a fading-edge recycler, a voice dot view and three voice
 * state views. Nothing here reacts to data. Only the constructor writes the fields, and
 * ZalvoNiaBinding calls it after pulling each view out of the inflated tree by id.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView;
import ai.braw.common.widget.TopFadingEdgeRecyclerView;
import ai.braw.common.widget.VoiceDotView;
import ai.braw.common.widget.VoiceStateView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractZalvoNiaBinding extends ViewDataBinding {

    public final ConstraintLayout bottom;
    public final LinearLayout bottomBtns;
    public final ConstraintLayout bottomBtns2;
    public final LinearLayout bottomViewFix;
    public final ImageView closeFull;
    public final ImageView closeImg;
    public final ImageView exchangeLang;
    public final ImageView exitBtnMode;
    public final TextView faceType;
    /**
     * fixTop is typed as plain View, so whatever widget carries that id in the layout satisfies
     * the subclass's cast.
     */
    public final View fixTop;
    public final ImageView hasNew;
    public final LinstenSplitScreenView listenSplitView;
    public final LinearLayout listenState;
    public final TextView listenStateText;
    public final ProgressBar loadingImg;
    public final LinearLayout localLangLayout;
    public final TextView localLangName;
    public final TopFadingEdgeRecyclerView localRecycle;
    public final ImageView more;
    public final ImageView pauseIcon;
    public final ImageView calsaTo;
    public final ImageView calsaTo2;
    public final LinearLayout remoteLangLayout;
    public final TextView remoteLangName;
    public final ImageView split;
    public final VoiceDotView startListening;
    public final LinearLayout talkTrans;
    public final VoiceStateView talkTransFree;
    public final ImageView talkTransIcon;
    public final VoiceStateView talkTransLocal;
    public final VoiceStateView talkTransRemote;
    public final TextView talkTransText;
    public final ImageView textTrans;
    public final ImageView textTrans2;
    public final TextView time;
    public final ConstraintLayout topView;
    public final ImageView ttsPlay;

    /**
     * Every view is passed by position after bindingComponent and root, and many arguments share a
     * type. Fourteen are ImageView, six are TextView, six are LinearLayout and three are
     * VoiceStateView. A caller that reorders two same-typed arguments still compiles but leaves
     * each field pointing at the other view, so the argument order in ZalvoNiaBinding's super call
     * must stay in step with this parameter list.
     */
    public AbstractZalvoNiaBinding (Object bindingComponent, View root , ConstraintLayout bottom , LinearLayout bottomBtns , ConstraintLayout bottomBtns2 , LinearLayout bottomViewFix , ImageView closeFull , ImageView closeImg , ImageView exchangeLang , ImageView exitBtnMode , TextView faceType , View fixTop , ImageView hasNew , LinstenSplitScreenView listenSplitView , LinearLayout listenState , TextView listenStateText , ProgressBar loadingImg , LinearLayout localLangLayout , TextView localLangName , TopFadingEdgeRecyclerView localRecycle , ImageView more , ImageView pauseIcon , ImageView calsaTo , ImageView calsaTo2 , LinearLayout remoteLangLayout , TextView remoteLangName , ImageView split , VoiceDotView startListening , LinearLayout talkTrans , VoiceStateView talkTransFree , ImageView talkTransIcon , VoiceStateView talkTransLocal , VoiceStateView talkTransRemote , TextView talkTransText , ImageView textTrans , ImageView textTrans2 , TextView time , ConstraintLayout topView , ImageView ttsPlay )
     {
         // The 0 is the count of observable local fields: this binding tracks no observable data,
         // so ViewDataBinding has no change listeners to set up for it.
         super(bindingComponent, root, 0);
        this.bottom = bottom;
        this.bottomBtns = bottomBtns;
        this.bottomBtns2 = bottomBtns2;
        this.bottomViewFix = bottomViewFix;
        this.closeFull = closeFull;
        this.closeImg = closeImg;
        this.exchangeLang = exchangeLang;
        this.exitBtnMode = exitBtnMode;
        this.faceType = faceType;
        this.fixTop = fixTop;
        this.hasNew = hasNew;
        this.listenSplitView = listenSplitView;
        this.listenState = listenState;
        this.listenStateText = listenStateText;
        this.loadingImg = loadingImg;
        this.localLangLayout = localLangLayout;
        this.localLangName = localLangName;
        this.localRecycle = localRecycle;
        this.more = more;
        this.pauseIcon = pauseIcon;
        this.calsaTo = calsaTo;
        this.calsaTo2 = calsaTo2;
        this.remoteLangLayout = remoteLangLayout;
        this.remoteLangName = remoteLangName;
        this.split = split;
        this.startListening = startListening;
        this.talkTrans = talkTrans;
        this.talkTransFree = talkTransFree;
        this.talkTransIcon = talkTransIcon;
        this.talkTransLocal = talkTransLocal;
        this.talkTransRemote = talkTransRemote;
        this.talkTransText = talkTransText;
        this.textTrans = textTrans;
        this.textTrans2 = textTrans2;
        this.time = time;
        this.topView = topView;
        this.ttsPlay = ttsPlay;
    }
}
