/*
 * Runs three separate requests through ApiFacade: a day's meal types, one meal's dishes and one
 * meal's image. Each request runs on the schedulers from RxSchedulers and is registered with
 * addSubscrebe. Each one has its own show and error callbacks on the view, so a failure in one
 * request reaches only its own error callback.
 */
package recipe;

import com.dalderen.family.bean.RecipeDetailsBean;
import com.dalderen.family.bean.SchoolRecipeImgBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.MealsBean;

import app.family.net.ApiFacade;

/**
 * 食谱：状态 200 交给展示回调，其他状态或请求失败交给对应的出错回调
 */
public class SchoolRecipePresenter extends BasePresenter {
    public SchoolRecipeView view;

    public SchoolRecipePresenter(SchoolRecipeView view) {
        this.view = view;
    }

    /** 某天的餐类型 */
    public void loadMealTypes(String date, int schoolId) {
        addSubscrebe(ApiFacade.getInstance().getInfoByKeyAndId(date, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((MealsBean bean) -> {
                    if (bean.getStatus() == 200) {
                        view.showMealTypes(bean);
                    } else {
                        // An answer whose status is not 200 passes the server's message to the
                        // error callback.
                        view.showMealTypesError(bean.getMsg());
                    }
                }, e -> view.showMealTypesError(StringUtils.getErrorMessage(e))));
    }

    /** 某天某餐的菜品 */
    public void loadRecipeDetails(String date, int mealsType, int schoolId) {
        // Here the arguments go in the order date, meal type, school.
        addSubscrebe(ApiFacade.getInstance().getDetailByKeyAndIds(date, mealsType, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((RecipeDetailsBean bean) -> {
                    if (bean.getStatus() == 200) {
                        view.showRecipeDetails(bean);
                    } else {
                        view.showRecipeDetailsError(bean.getMsg());
                    }
                }, e -> view.showRecipeDetailsError(StringUtils.getErrorMessage(e))));
    }

    /** 某餐的图片 */
    public void loadRecipeImage(String date, int mealsType, int recipeId) {
        // The third argument here is recipeId, not a school id as in the other two requests.
        addSubscrebe(ApiFacade.getInstance().getInfoByKeyAndIds(date, mealsType, recipeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((SchoolRecipeImgBean bean) -> {
                    if (bean.getStatus() == 200) {
                        view.showRecipeImage(bean);
                    } else {
                        view.showRecipeImageError(bean.getMsg());
                    }
                }, e -> view.showRecipeImageError(StringUtils.getErrorMessage(e))));
    }
}
