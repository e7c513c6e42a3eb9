// Stand-in for the native ad templates, which no registry serves: a template's style.
package templates;

import android.graphics.drawable.Drawable;

public final class TemplateStyle {
    public Drawable background;
}
