package app.settings;

public class HomeTab {
    private String name;
    private String code;
    /**
     * Boxed, so it stays null until set; isSelected treats null as false.
     */
    private Boolean selected;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns false for a tab whose selected was never set.
     */
    public boolean isSelected() {
        return Boolean.TRUE.equals(selected);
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
