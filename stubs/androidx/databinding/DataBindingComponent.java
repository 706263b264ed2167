package androidx.databinding;

/**
 * Stand-in for androidx.databinding's DataBindingComponent (the databinding runtime is not served). The
 * bindings here use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
