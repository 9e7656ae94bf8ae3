package app.place.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 launches GoogleSignInTask and every other value launches ActivitySignInTask. Both are
 * launched through F6.K_2.m on W_2.i(viewModel) with 3.
 */
public final class ActivityActionLambda implements Function0 {

    public final int kind;
    public final ProfileViewModel viewModel;
    public final Activity activity;

    public ActivityActionLambda(ProfileViewModel viewModel, Activity activity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // invoke returns as soon as the task is handed to F6.K_2.m. It does not wait for sign-in
        // to finish.
        switch (this.kind) {
            case 0:
                {
                    ProfileViewModel viewModel = this.viewModel;
                    Activity activity = this.activity;
                    F6.K_2.m(androidx.lifecycle.W_2.i(viewModel), null, null,
                            new GoogleSignInTask(activity, null, viewModel), 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProfileViewModel viewModel = this.viewModel;
                    Activity activity = this.activity;
                    F6.K_2.m(androidx.lifecycle.W_2.i(viewModel), null, null,
                            new ActivitySignInTask(activity, null, viewModel), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
