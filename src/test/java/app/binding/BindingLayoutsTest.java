/*
 * Checks the data-binding setup of four modules under Robolectric, with a plain Application and
 * the app theme. One test creates each module's mapper by class name and reads its table of layout
 * ids by reflection. For each layout it compares the mapper's binding class with what
 * DataBindingUtil builds, then checks that every public view or nested-binding field is filled. It
 * collects all failures into one message. Two further tests inflate single layouts through a
 * shared helper and check which view each named field holds.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.albeza.agent_home.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Each name has ".DataBinderMapperImpl" appended and is loaded with Class.forName, outside the
     * per-layout try, so a missing class fails the test before any layout is checked.
     */
    private static final String[] MAPPERS = {"cn.albeza.agent_home", "cn.albeza.agent_login", "cn.albeza.lib_webview", "cn.albeza.lib_core"};

    /**
     * Every layout that a module's mapper names inflates through DataBindingUtil into that mapper's
     * binding class, with every view and included binding found (a missing view, tag or include, or
     * a view of the wrong class, fails it).
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Layouts are inflated in the app theme, so attributes they take from the theme resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                cn.albeza.agent_home.R.style.Theme_V3agent);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (String module : MAPPERS) {
            DataBinderMapper mapper = (DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
            SparseIntArray table = null;
            for (Field f : mapper.getClass().getFields()) {
                // The table is whichever public field has type SparseIntArray, read as a static
                // field through get(null); its keys are layout resource ids.
                if (f.getType() == SparseIntArray.class) table = (SparseIntArray) f.get(null);
            }
            // layouts is counted in the loop's update step, so failing layouts count as well.
            for (int i = 0; i < table.size(); i++, layouts++) {
                int layout = table.keyAt(i);
                String name = context.getResources().getResourceEntryName(layout);
                try {
                    // Calling the mapper directly on a freshly inflated view gives the class it
                    // maps this layout to. DataBindingUtil, on the next line, goes through the
                    // registered mappers, so the equality shows both paths agree.
                    Class<?> expected = mapper.getDataBinder(null, inflater.inflate(layout, null), layout).getClass();
                    // The FrameLayout parent lets the root's layout params resolve, while
                    // attachToRoot false keeps the view detached.
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                    assertEquals(expected, binding.getClass());
                    // Fields are read on the concrete binding and on each parent class up to
                    // ViewDataBinding, so public fields declared on a generated base class are
                    // covered too.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            boolean bound = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                            // Only public fields count, so the binding's private bookkeeping
                            // fields are skipped.
                            if (bound && Modifier.isPublic(f.getModifiers()) && f.get(binding) == null) {
                                failures.add(name + ": " + c.getSimpleName() + "." + f.getName() + " is not bound");
                            }
                        }
                    }
                } catch (Throwable t) {
                    // The cause chain is followed to its end, so a wrapped inflation error shows
                    // its root cause beside the outer exception.
                    Throwable cause = t;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failures.add(name + ": " + t + (cause != t ? " <- " + cause : ""));
                }
            }
        }
        // The count is checked before the failures, so a layout added to or dropped from a mapper
        // shows as a changed total first.
        assertEquals(255, layouts);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * T is inferred from the caller's variable, so a layout bound to another class fails with a
     * ClassCastException at that assignment.
     */
    private static <T extends ViewDataBinding> T inflate(int layout) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_V3agent);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
    }

    /** The business data row's container and eight labels are the views with their ids. */
    @Test
    public void businessDataItemFieldsHoldTheirViews() {
        // This layout's binding class is not named after the layout, and its field names do not
        // follow the ids, so each assertion pins the view a field holds.
        ExamineDefaultSetBinding b = inflate(R.layout.agent_home_business_data_item);
        assertEquals(R.id.shapeLLDefaultSet, b.shapeContainer.getId());
        assertEquals(R.id.tvExamineMonth, b.monthLabel.getId());
        assertEquals(R.id.tvDefaultSet, b.defaultSetLabel.getId());
        assertEquals(R.id.tvTransAmount, b.transAmountLabel.getId());
        assertEquals(R.id.tvTargetAmount, b.targetAmountLabel.getId());
        assertEquals(R.id.tvAgentAssessResultAmountTitle, b.assessTitleLabel.getId());
        assertEquals(R.id.tvAgentAssessResultAmount, b.assessAmountLabel.getId());
        assertEquals(R.id.tvAgentAssessStartTime, b.assessStartLabel.getId());
        assertEquals(R.id.tvAgentAssessTime, b.assessTimeLabel.getId());
    }

    /** The pre-query form's name field is the merchant name input and its account field the ID number input. */
    @Test
    public void incomePreQueryInputsHoldTheirViews() {
        // Here too the field names differ from the ids: nameInput must be et_mer_name and
        // accountInput et_mer_idcardno.
        IncomeQueryBinding b = inflate(R.layout.agent_data_income_pre_query);
        assertEquals(R.id.et_mer_name, b.nameInput.getId());
        assertEquals(R.id.et_mer_idcardno, b.accountInput.getId());
    }
}
