/*
 * Holds the resume state of a suspended NewZalvoNiaViewModel.translate call: the result delivered
 * on resume, a label for the step reached, and slots for a saved view model and block.
 */
package app.brarimex;

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;

/**
 * viewModel.translate 挂起调用的续体
 */
public final class ViewModelContinuation extends pm.c_2 {
    public NewZalvoNiaViewModel savedViewModel;
    public wm.a_2 savedBlock;
    public /* synthetic */ Object result;
    public int label;
    public final NewZalvoNiaViewModel viewModel;

    public ViewModelContinuation(NewZalvoNiaViewModel newZalvoNiaViewModel, nm.e_2 continuation) {
        super(continuation);
        this.viewModel = newZalvoNiaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // 标记为恢复执行
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters translate with a null first argument and this object as the state to
        // continue from.
        return this.viewModel.translate(null, this);
    }
}
