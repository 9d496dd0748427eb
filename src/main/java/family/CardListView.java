/*
 * Receives the card list on success, or an error message, from CardPresenter.
 */
package family;

import com.dalderen.family.bean.MyCardListBean;

public interface CardListView {
    void showCardList(MyCardListBean mode);
    void showCardListError(String msg);
}
