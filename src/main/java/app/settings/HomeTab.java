package app.settings;

public class HomeTab {
    private String name;
    private String code;
    /**
     * Boxed, so it stays null until set; isSelected relies on it having been set.
     */
    private Boolean selected;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unboxes selected, so a tab whose selected was never set throws NullPointerException here.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
