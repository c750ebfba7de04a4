/*
 * Implements several unrelated callback interfaces in one class and uses the int kind, fixed at
 * construction, to pick what each callback does. The listener method calls one of five methods on
 * its argument. The container method returns executors or a registry-backed object. The insets
 * method turns window insets into view padding. A kind with no case of its own in a method takes
 * that method's default branch.
 */
package app.selrevio.template;

import B4.C_2;

import L0.l_2;
import L0.n_2;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.components.Lazy;
import R4.s_2;

import S4.i;

import android.view.View;

import com.calraren.htmleditor.MainActivity;
import com.calraren.htmleditor.features.code_projects.code_project_template.CodeProjectTemplatesActivity;
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity;
import com.calraren.htmleditor.features.quick_code_editor.javascript_runner.JavaScriptRunnerActivity;
import com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer.JsonTreeViewerActivity;
import com.calraren.htmleditor.features.quick_code_editor.markdown_viewer.MarkdownViewerActivity;
import com.calraren.htmleditor.html_practice.HTMLPracticeActivity;
import com.calraren.htmleditor.learn_html.LearnActivity;
import com.calraren.htmleditor.quiz.QuizActivity;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import h1.k_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.Authenticator;
import okhttp3.Dns;

public final class CompositeCallbackHandler implements OnApplyWindowInsetsListener, C_2, L0.m_2, R4.e, k_2, Authenticator, Dns {

    public final int kind;

    public CompositeCallbackHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores both arguments and only reads MainActivity.DEFAULT_SETTING.
     */
    @Override
    public void a(h1.d_2 event, List list) {
        int i = MainActivity.DEFAULT_SETTING;
    }

    @Override
    public void b(l_2 listener, n_2 target) {
        // Kinds 4 to 7 call a, e, b and c on the listener, passing target to the first three; any
        // other kind calls d with no argument.
        switch (kind) {
            case 4:
                listener.a(target);
                return;
            case 5:
                listener.e(target);
                return;
            case 6:
                listener.b(target);
                return;
            case 7:
                listener.c();
                return;
            default:
                listener.d();
                return;
        }
    }

    @Override
    public Object g(B2.d_2 container) {
        // Kinds 18, 19 and 20 take the values of the ExecutorsRegistrar lazies a, c and b and cast
        // them, so each lazy must hold a ScheduledExecutorService; kind 21 returns i.INSTANCE.
        switch (kind) {
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 20:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 21: {
                Lazy lazy = ExecutorsRegistrar.a;
                return i.INSTANCE;
            }
            default: {
                // Default branch: gathers the set the container holds for the g5.a_2 type and
                // pairs it with the shared g5.c_2 instance.
                Set set = container.c(s_2.a(g5.a_2.class));
                g5.c_2 registrar = g5.c_2.c;
                if (registrar == null) {
                    synchronized (g5.c_2.class) {
                        // Re-read under the class lock, so a thread that waited here uses the
                        // instance another thread already stored instead of creating a second one.
                        registrar = g5.c_2.c;
                        if (registrar == null) {
                            registrar = new g5.c_2();
                            g5.c_2.c = registrar;
                        }
                    }
                }
                return new g5.b_2(set, registrar);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(android.view.View view, WindowInsetsCompat windowInsetsWrapper) {
        // Only the static read differs per kind; kinds without a case, such as 1 or 4, read
        // QuizActivity.initialValue.
        switch(kind) {
            case 0: {
                int i = CodeProjectTemplatesActivity.DEFAULT_TYPE;
                break;
            }
            case 2: {
                int i = QuickCodeEditorActivity.defaultValue;
                break;
            }
            case 3: {
                int i = JavaScriptRunnerActivity.defaultValue;
                break;
            }
            case 9: {
                int i = JsonTreeViewerActivity.defaultValue;
                break;
            }
            case 14: {
                int i = MarkdownViewerActivity.defaultValue;
                break;
            }
            case 22: {
                int i = HTMLPracticeActivity.DEFAULT_STATE;
                break;
            }
            case 23: {
                int i = LearnActivity.INITIAL_STATE;
                break;
            }
            default: {
                int i = QuizActivity.initialValue;
                break;
            }
        }

        Insets insets = windowInsetsWrapper.a.f(519);

        int left = insets.a;
        int top = insets.b;
        int right = insets.c;
        int bottom = insets.d;

        // The four inset sides become the view's padding in left, top, right, bottom order,
        // replacing any earlier padding; example: insets 0, 63, 0, 42 give no side padding, 63 on
        // top and 42 at the bottom.
        view.setPadding(left, top, right, bottom);
        // The insets are returned exactly as received, with nothing consumed.
        return windowInsetsWrapper;
    }
}
