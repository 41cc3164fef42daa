/*
 * Callbacks the presenter invokes on the main thread: the first five serve the list request, and
 * the Submit-named ones serve the access check.
 */
package garvidor.company.agaahimaali.Project.Teacher.TeacherList;

import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_DiscussTeacher;
import garvidor.company.agaahimaali.Project.Teacher.Model.Ser_Status_Discuss;

public interface TeacherView {
    void showWait();

    void removeWait();

    void onFailure(String message);

    /**
     * info may be null, because it comes from a non-2xx response.
     */
    void onServerFailure(Ser_DiscussTeacher info);

    void Response(Ser_DiscussTeacher list);

    void ShowWaitSubmit();

    void RemoveWaitSubmit();

    void OnFailureSubmit(String message);

    void OnServerFailureSubmit(Ser_Status_Discuss info);

    void Submit(Ser_Status_Discuss response);
}
