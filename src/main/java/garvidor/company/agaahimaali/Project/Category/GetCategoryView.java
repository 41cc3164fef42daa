/*
 * Callbacks through which the category presenter shows and clears its wait state and delivers the
 * loaded list or a failure.
 */
package garvidor.company.agaahimaali.Project.Category;

import garvidor.company.agaahimaali.BaseModels.Ser_Category;

public interface GetCategoryView {


    public void showWaitCategory();

    public void removeWaitCategory();

    public void onFailureCategory(String appErrorMessage);

    public void onServerFailureCategory(Ser_Category serverFailureResponse);

    public void GetCategory(Ser_Category PosibilityClass);


}
