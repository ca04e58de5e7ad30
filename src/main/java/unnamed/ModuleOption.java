package unnamed;

import cn.zhui.client3171282.component.ModulePageLayout;

/**
 * One option spinner of a module page: its page and its slot in the page's selections.
 */
public final class ModuleOption {
	public final ModulePageLayout layout;
	public final int position;

	public ModuleOption(ModulePageLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	public final void bind(android.widget.Spinner spinner) {
		spinner.setOnItemSelectedListener(new ModuleSelectionListener(this, layout));
	}
}
