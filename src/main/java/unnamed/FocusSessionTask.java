/*
 * Deferred action that stores five untyped arguments and a mode byte, which invoke uses to decide
 * how to cast and use them.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.sytetor.mobile.jwofocused.R;

public final class FocusSessionTask implements NoArgFunction {
    public final byte mode;

    public final Object context;
    public final Object callback;
    public final Object listener;
    public final Object session;
    public final Object argument;

    // Generic constructor; the mode selects the action performed in invoke()
    public FocusSessionTask(Object context, Object callback, Object listener, Object session, Object argument, byte mode) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
        this.listener = listener;
        this.session = session;
        this.argument = argument;
    }

    // Constructor for mode 2
    public FocusSessionTask(SessionHelper sessionHelper, SessionCallback callback, FocusSessionViewModel viewModel, Context context, NoArgFunction navTask) {
        // This constructor stores its arguments under different names: sessionHelper in context,
        // callback in listener, viewModel in session, the Context in argument and navTask in
        // callback.
        this.mode = 2;
        this.context = sessionHelper;
        this.listener = callback;
        this.session = viewModel;
        this.argument = context;
        this.callback = navTask;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls Dispatcher.navigate and needs context, callback, listener, session and
        // argument to be a Dispatcher, NoArgFunction, Destination, String and Bundle2, or the
        // casts throw.
        switch (this.mode) {
            case 0:
                ((Dispatcher) this.context).navigate((NoArgFunction) this.callback, (Destination) this.listener, (String) this.session, (Bundle2) this.argument);
                break;
        }
        return VoidResult.INSTANCE;
    }
}
