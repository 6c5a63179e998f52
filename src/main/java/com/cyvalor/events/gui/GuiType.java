/*
 * Pairs each menu kind with a short lowercase key, which getType returns.
 */
package com.cyvalor.events.gui;

public enum GuiType {
	MAINGUI("main"), FAVGUI("fav"), JOINGAMEMODE("join"), PLUGINSETTING("settings");

	private String type;

	GuiType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
