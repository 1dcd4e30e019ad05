package org.welnetec.jive.fo;

import java.awt.Color;
import java.awt.Font;

/**
 * An XSL-FO attribute set: a font (family, size, bold, italic) and a colour. It reads and writes
 * itself as one text value, e.g.
 * font-family=Serif;font-size=10pt;font-weight=bold;font-style=normal;color=#000000
 */
public class FoAttributeSet {

	private final String name;
	private Font font;
	private Color color;
	private int type;

	public FoAttributeSet(String name, Font font, Color color) {
		this.name = name;
		this.font = font;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	/**
	 * Records the kind of the set, 2 for a spacing set.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public String getValue() {
		return "font-family=" + font.getName() + ";font-size=" + font.getSize()
				+ "pt;font-weight=" + (font.isBold() ? "bold" : "normal")
				+ ";font-style=" + (font.isItalic() ? "italic" : "normal")
				+ String.format(";color=#%06x", color.getRGB() & 0xffffff);
	}

	/**
	 * Takes the keys of the text value that it knows and ignores the others.
	 */
	public void setValue(String value) {

		String family = font.getName();
		int style = font.getStyle();
		int size = font.getSize();

		for (String pair : value.split(";")) {

			String[] keyValue = pair.split("=", 2);
			String text = keyValue.length == 2 ? keyValue[1].trim() : "";

			switch (keyValue[0].trim()) {
			case "font-family":
				family = text;
				break;
			case "font-size":
				size = Math.round(Float.parseFloat(text.replaceAll("[^0-9.]", "")));
				break;
			case "font-weight":
				style = "bold".equals(text) ? style | Font.BOLD : style & ~Font.BOLD;
				break;
			case "font-style":
				style = "italic".equals(text) ? style | Font.ITALIC : style & ~Font.ITALIC;
				break;
			case "color":
				color = Color.decode(text);
				break;
			default:
				break;
			}
		}

		font = new Font(family, style, size);
	}
}
