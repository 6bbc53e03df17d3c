package app.ui2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

/**
 * One listener class serves several activities; the kind tells which one installed it.
 */
public final class ActionDispatcher implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity host;

    public ActionDispatcher(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * The host is injected from the app's graph as soon as it has a context.
     */
    @Override
    public final void onContextAvailable(Context context) {
        AndroidInjection.inject(this.host);
    }
}
