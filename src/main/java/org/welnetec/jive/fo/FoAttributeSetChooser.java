package org.welnetec.jive.fo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.welnetec.Identifier;
import org.welnetec.jive.JiveFactory;
import org.welnetec.jive.widget.GridPanel;

/**
 * The FO properties panel: a box of the attribute sets by name and, for the chosen set, its font
 * family, size, bold, italic and colour. Each edit goes straight into the chosen set.
 */
public class FoAttributeSetChooser extends GridPanel {

	private static final long serialVersionUID = 1L;

	private final FoAttributeSet[] sets;
	private final JComboBox<Object> setComboBox;
	private final JComboBox<Object> familyComboBox;
	private final JSpinner sizeSpinner = new JSpinner(new SpinnerNumberModel(10, 1, 999, 1));
	private final JCheckBox boldCheckBox;
	private final JCheckBox italicCheckBox;
	private final JButton colorButton;

	/** Set while the widgets show the chosen set, so that they do not write it back. */
	private boolean showing;

	public FoAttributeSetChooser(FoAttributeSet[] sets) {

		super("FO properties");
		this.sets = sets;

		JiveFactory jf = JiveFactory.getInstance();

		String[] names = new String[sets.length];
		for (int i = 0; i < sets.length; i++) {
			names[i] = sets[i].getName();
		}

		setComboBox = jf.createComboBox(new Identifier("attribute-set"), names);
		setComboBox.addActionListener(event -> showChosenSet());
		addComponent(setComboBox);

		familyComboBox = jf.createComboBox(new Identifier("font-family"),
				GraphicsEnvironment.getLocalGraphicsEnvironment()
						.getAvailableFontFamilyNames());
		familyComboBox.setEditable(true);
		familyComboBox.addActionListener(event -> edit());
		addComponent(familyComboBox);

		sizeSpinner.setName("font-size");
		sizeSpinner.addChangeListener(event -> edit());
		addComponent(sizeSpinner);

		boldCheckBox = jf.createCheckBox(new Identifier("font-weight"), "bold");
		boldCheckBox.addActionListener(event -> edit());
		addComponent(boldCheckBox);

		italicCheckBox = jf.createCheckBox(new Identifier("font-style"), "italic");
		italicCheckBox.addActionListener(event -> edit());
		addComponent(italicCheckBox);

		colorButton = jf.createButton(new Identifier("color"), "color");
		colorButton.addActionListener(event -> {
			Color color = JColorChooser.showDialog(this, "color", chosenSet().getColor());
			if (color != null) {
				chosenSet().setColor(color);
				showChosenSet();
			}
		});
		addComponent(colorButton);

		showChosenSet();
	}

	/**
	 * Shows the chosen set again, for example after a sync has read it from a driver.
	 */
	public void showChosenSet() {

		showing = true;

		Font font = chosenSet().getFont();
		familyComboBox.setSelectedItem(font.getName());
		sizeSpinner.setValue(font.getSize());
		boldCheckBox.setSelected(font.isBold());
		italicCheckBox.setSelected(font.isItalic());
		colorButton.setBackground(chosenSet().getColor());

		showing = false;
	}

	private FoAttributeSet chosenSet() {
		return sets[setComboBox.getSelectedIndex()];
	}

	private void edit() {

		if (showing) {
			return;
		}

		int style = (boldCheckBox.isSelected() ? Font.BOLD : Font.PLAIN)
				| (italicCheckBox.isSelected() ? Font.ITALIC : Font.PLAIN);

		chosenSet().setFont(new Font((String) familyComboBox.getSelectedItem(),
				style, (Integer) sizeSpinner.getValue()));
	}
}
