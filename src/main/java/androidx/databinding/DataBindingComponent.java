package androidx.databinding;

/**
 * The binding component handed to every binding of the app. The module's bindings use only static
 * binding adapters, so it needs no adapter getters.
 */
public interface DataBindingComponent {
}
