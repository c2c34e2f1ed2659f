/*
 * Holds named integer identifiers for dimension values, one public static final int per name,
 * grouped by name prefix; callers only read these fields, and the class keeps no other state.
 */
package app.resources;

/**
 * Declared final so it cannot be subclassed; it only carries constants.
 */
public final class DimenIds {
	/**
	 * Values within each group rise by one per field, in the order listed.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099733;
	public static final int compat_button_inset_vertical_material = 2131099734;
	public static final int compat_button_padding_horizontal_material = 2131099735;
	public static final int compat_button_padding_vertical_material = 2131099736;
	public static final int compat_control_corner_material = 2131099737;
	public static final int compat_notification_large_icon_max_height = 2131099738;
	public static final int compat_notification_large_icon_max_width = 2131099739;
	/**
	 * These three blank finals get their values in the static block below, so they are not
	 * compile-time constants: other classes read them at run time instead of inlining them, and
	 * they cannot serve as switch case labels.
	 */
	public static final int fastscroll_default_thickness;
	public static final int fastscroll_margin;
	public static final int fastscroll_minimum_range;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099805;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131099806;
	public static final int item_touch_helper_swipe_escape_velocity = 2131099807;
	public static final int notification_action_icon_size = 2131099856;
	public static final int notification_action_text_size = 2131099857;
	public static final int notification_big_circle_margin = 2131099858;
	public static final int notification_content_margin_start = 2131099859;
	public static final int notification_large_icon_height = 2131099860;
	public static final int notification_large_icon_width = 2131099861;
	public static final int notification_main_column_padding_top = 2131099862;
	public static final int notification_media_narrow_margin = 2131099863;
	public static final int notification_right_icon_size = 2131099864;
	public static final int notification_right_side_padding_top = 2131099865;
	public static final int notification_small_icon_background_padding = 2131099866;
	public static final int notification_small_icon_size_as_large = 2131099867;
	public static final int notification_subtext_size = 2131099868;
	public static final int notification_top_pad = 2131099869;
	public static final int notification_top_pad_large_text = 2131099870;

	static {
		// Each blank final must be assigned exactly once here, or compilation fails.
		fastscroll_default_thickness = 2131099793;
		fastscroll_margin = 2131099794;
		fastscroll_minimum_range = 2131099795;
	}
}
