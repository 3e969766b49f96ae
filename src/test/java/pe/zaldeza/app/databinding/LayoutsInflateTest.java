/*
 * Each view binding class is found by listing the compiled package folder on the test classpath,
 * then inflated by reflection through a theme-wrapped inflater, with every public instance field
 * checked for a view. A table of layouts that are inflated without a binding is then walked,
 * checking each listed id for a view of the expected class. Both checks share the same inflater,
 * so every layout resolves the same theme attributes.
 */
package pe.zaldeza.app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pe.zaldeza.app.R;

/**
 * Every binding class in the build inflates its layout in the app's theme and finds every view it
 * binds, and the layouts that the code inflates without a binding hold the views, of the classes,
 * that the code looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void layoutsInflateWithTheViewsTheCodeUses() throws Exception {
        // Wrapping the application in the app theme lets attributes that the layouts' widgets read
        // from the theme resolve as they do in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        // The binding classes in the app's classes (the test's folder of this package holds none);
        // 90 of the 97 are in the build today.
        List<Class<?>> bindings = new ArrayList<>();
        // getResources returns one URL for each classpath root that holds this package folder, so
        // bindings from several output folders are all collected.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("pe/zaldeza/app/databinding"))) {
            for (String name : new File(url.toURI()).list()) {
                // Only top-level classes named like bindings are kept; the "$" test drops nested
                // and synthetic classes, and a file such as ActivityLoginBinding.class becomes
                // pe.zaldeza.app.databinding.ActivityLoginBinding.
                if (name.endsWith("Binding.class") && !name.contains("$")) {
                    bindings.add(Class.forName("pe.zaldeza.app.databinding." + name.replace(".class", "")));
                }
            }
        }
        // A lower bound rather than a non-empty check, so a scan that silently finds only a few
        // classes still fails instead of passing with little tested.
        assertTrue(bindings.size() >= 90);
        for (Class<?> binding : bindings) {
            ViewBinding inflated;
            try {
                // View binding classes expose a static inflate(LayoutInflater), so invoke gets
                // null as its receiver.
                inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so the failure names the binding and carries the
                // inflation error as its cause.
                throw new AssertionError(binding.getSimpleName() + " does not inflate", e.getTargetException());
            }
            assertNotNull(binding.getSimpleName(), inflated.getRoot());
            // getFields returns public fields only, which in a binding are its bound views; static
            // members are skipped since they hold no inflated view.
            for (Field field : binding.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(inflated));
                }
            }
        }

        // Each row is a layout id followed by pairs of view id and expected class, so a row's
        // length is always odd.
        Object[][] codeLookups = {
            {R.layout.activity_login, R.id.claLogin, ConstraintLayout.class, R.id.toolbar, Toolbar.class,
                R.id.eteEmail, EditText.class, R.id.etePassword, EditText.class,
                R.id.butLogin, Button.class, R.id.butForgotPassword, Button.class},
            {R.layout.activity_recovery, R.id.claRecovery, ConstraintLayout.class, R.id.toolbar, Toolbar.class,
                R.id.eteEmail, EditText.class, R.id.butSend, Button.class},
            {R.layout.activity_recoverysuccess, R.id.butLogin, Button.class, R.id.butSetAgain, Button.class},
            {R.layout.activity_onboarding, R.id.vpaStep, ViewPager.class, R.id.tabLayout, TabLayout.class,
                R.id.butAction, Button.class},
            {R.layout.activity_search_form, R.id.toolbar, Toolbar.class, R.id.tviToolbar, View.class,
                R.id.sviForms, SearchView.class, R.id.rviForms, RecyclerView.class},
        };
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Object[] layout : codeLookups) {
            // A null parent is enough here, since only the view tree is checked, not its layout
            // params.
            View root = inflater.inflate((Integer) layout[0], null);
            for (int i = 1; i < layout.length; i += 2) {
                // Builds a failure label such as "activity_login/eteEmail" from the resource entry
                // names.
                String name = resources.getResourceEntryName((Integer) layout[0]) + "/"
                        + resources.getResourceEntryName((Integer) layout[i]);
                View view = root.findViewById((Integer) layout[i]);
                assertNotNull(name, view);
                // isInstance also accepts subclasses, so View.class for tviToolbar accepts any
                // view at all.
                assertTrue(name, ((Class<?>) layout[i + 1]).isInstance(view));
            }
        }
    }
}
