/*
 * Paged list callbacks, one per list kind, each receiving one page of rows.
 */
package app.party2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;

import java.util.List;

public interface TissueView extends BaseView {
    void showDynamics(List item);
    void showPlacards(List item);
    void showMembers(List item);
}
