/*
 * Turns an AdapterView item selection into a call of a Kotlin function with the selected position;
 * clearing the selection calls nothing.
 */
package app.calculator;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final Function1<Integer, Unit> callback;

    public IndexSelectionListener(Function1<? super Integer, Unit> callback) {
        // The unchecked cast holds because a function taking a supertype of Integer can also take
        // an Integer.
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.callback.invoke(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
