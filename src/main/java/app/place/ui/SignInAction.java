/*
 * Turns a sign-in button press into a coroutine. invoke chooses a sign-in task by kind and
 * launches it in the profile view model's scope, handing the task the activity and view model it
 * was built with.
 */
package app.place.ui;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0 launches GoogleSignInTask and every other value launches AppleSignInTask. Both are
 * launched with launch on the view model's viewModelScope.
 */
public final class SignInAction implements Function0 {

    /**
     * Fixed at construction, so one instance always launches the same task each time it is
     * invoked.
     */
    public final int kind;
    public final ProfileViewModel viewModel;
    public final Activity activity;

    /**
     * The view model and activity come first and kind last; the same pair is passed unchanged to
     * whichever task runs.
     */
    public SignInAction(ProfileViewModel viewModel, Activity activity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // invoke returns as soon as the task is handed to launch. It does not wait for sign-in
        // to finish.
        switch (this.kind) {
            case 0:
                {
                    ProfileViewModel viewModel = this.viewModel;
                    Activity activity = this.activity;
                    // viewModelScope ties the job to the view model, so clearing it cancels a
                    // sign-in still running; the empty context adds nothing to the scope's own.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new GoogleSignInTask(activity, viewModel));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileViewModel viewModel = this.viewModel;
                    Activity activity = this.activity;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new AppleSignInTask(activity, viewModel));
                    return Unit.INSTANCE;
                }
        }
    }
}
