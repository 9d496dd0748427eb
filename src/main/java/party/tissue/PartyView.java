/*
 * Callbacks through which PartyPresenter delivers one page of placards, dynamics or members, or an
 * error message, back to PartyListFragment.
 */
package party.tissue;

import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;

public interface PartyView {

    void showPlacards(PartyPlacardBean data);
    void showDynamics(PartyDynamicBean data);
    void showMembers(PartyMemberBean data);
    void showError(String msg);

}
