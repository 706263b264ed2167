package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Locale;

/**
 * Stand-in for androidx.databinding's DataBindingUtil (the databinding runtime is not served). A layout's
 * root carries the tag "layout/&lt;name&gt;_0"; its binding is the class &lt;Name&gt;BindingImpl in one of
 * the app's binding packages, made with its (DataBindingComponent, View) constructor.
 */
public class DataBindingUtil {
    private static final String[] PACKAGES = {"flc.ast.databinding", "com.valtaza.calculator.databinding",
            "com.valtaza.pmu.databinding"};

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        // Unlike androidx, which asks its generated mapper for the layout's binder, this stub
        // builds a class name from the tag and looks that class up by reflection in the listed
        // packages.
        String className = className((String) tag);
        for (String pkg : PACKAGES) {
            try {
                Constructor<?> constructor = Class.forName(pkg + "." + className)
                        .getConstructor(DataBindingComponent.class, View.class);
                return (T) constructor.newInstance(null, root);
            } catch (ClassNotFoundException e) {
                // the next package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't make " + className, e);
            }
        }
        throw new IllegalArgumentException("No binding for " + tag);
    }

    /** "layout/activity_calculator_0" to "ActivityCalculatorBindingImpl". */
    private static String className(String tag) {
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        StringBuilder builder = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                builder.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        return builder.append("BindingImpl").toString();
    }
}
