/*
 * Callbacks through which BannerPresenter hands back banner data, an entry's details, or an error
 * message for either request.
 */
package party.tissue;

import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.PartyBannerBean;

public interface BannerView{
    void showBanners(PartyBannerBean data);
    void showDetails(DynamicDetailsBean data);
    void showBannerError(String msg);
    void showDetailsError(String msg);
}
