/*
 * Callbacks that RecipePresenter drives. Each request has a success method taking its reply bean
 * and an error method taking a message, from either a failed stream or a non-success status.
 */
package app.canteen;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.teacher.bean.RecipeDetailsBean;
import com.dalderen.teacher.bean.SchoolRecipeImgBean;

/**
 * 餐食信息中的信息展示-RecipePresenter配合使用
 */
public interface RecipeView {
    void showMeals(MealsBean bean);

    void showRecipeDetails(RecipeDetailsBean bean);

    void showSchoolRecipeImages(SchoolRecipeImgBean bean);

    void showResult(ResultBean bean);

    void showMealsError(String message);

    void showRecipeDetailsError(String message);

    void showSchoolRecipeError(String message);

    void showResultError(String message);
}
