/*
 * Holds one shared style: TextStyleSpec.DEFAULT copied with a centered LineHeightSpec.
 */
package unnamed;

public abstract class DefaultStyles {
	public static final TextStyleSpec DEFAULT_TEXT_STYLE = TextStyleSpec.copyWith(
			TextStyleSpec.DEFAULT, 0, 0, null, null,
			0, 0, new LineHeightSpec(LineAlignment.CENTER, 0, 0), 15204351);
}
