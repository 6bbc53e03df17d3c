package app.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view clear of the system bars and the display cutout through its margins; the kind
 * tells which edge. 26 (back button) and 27 (title) take the top with the sides, 28 (list) the
 * bottom with the sides.
 */
public final class SharedCallbacks implements OnApplyWindowInsetsListener {
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = bars.left;
        params.rightMargin = bars.right;
        if (kind == 28) {
            params.bottomMargin = bars.bottom;
        } else {
            params.topMargin = bars.top;
        }
        view.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }
}
