/*
 * Announcement callback, each announcement arriving as a plain string.
 */
package contract;

import base.BaseView;

import java.util.List;

/**
 * Support announcements list.
 */
public interface SupportView extends BaseView {
    void onSupportAnnouncements(List<String> data);
}
