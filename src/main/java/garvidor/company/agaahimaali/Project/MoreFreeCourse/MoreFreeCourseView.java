/*
 * Callbacks that MoreFreeCoursePresenter calls on the main thread. showWait and removeWait bracket
 * each request, and a success, server failure or onFailure callback follows unless a 401 logs out.
 */
package garvidor.company.agaahimaali.Project.MoreFreeCourse;

import garvidor.company.agaahimaali.Project.AllFiles.Models.Ser_AllFiles;
import garvidor.company.agaahimaali.Project.MoreFreeCourse.Models.Ser_SingleFreeProduct;

public interface MoreFreeCourseView {

    void ResponseAllFiles(Ser_AllFiles body);

    void showWait();

    void removeWait();

    void onFailure(String failure);

    void onServerFailure(Ser_SingleFreeProduct body);

    void onServerFailureAllFiles(Ser_AllFiles body);

    void Response(Ser_SingleFreeProduct body);

}
