/*
 * Callbacks the presenter drives, in sets of five per request: show wait, remove wait, success
 * with the parsed body, server failure with the body, and transport failure with a message. The
 * CoursePrice set follows the same pattern with a Ser_Price payload.
 */
package garvidor.company.agaahimaali.Project.Training.Activity.TrainSingle;

import garvidor.company.agaahimaali.Project.Training.Model.Ser_Price;
import garvidor.company.agaahimaali.Project.Training.Model.Ser_Products;

public interface TrainSingleView {

    void ShowWaitTrains();

    void RemoveWaitTrains();

    void Response(Ser_Products ser_product);

    void OnServerFailureTrains(Ser_Products ser_product);

    void OnFailureTrains(String Failure);

    void ShowWaitCourseList();

    void RemoveWaitCourseList();

    void ResponseCourseList(Ser_Products ser_product);

    void OnServerFailureCourseList(Ser_Products ser_product);

    void OnFailureCourseList(String Failure);

    void ShowWaitCoursePrice();

    void RemoveWaitCoursePrice();

    void ResponseCoursePrice(Ser_Price ser_price);

    void OnServerFailureCoursePrice(Ser_Price ser_price);

    void OnFailureCoursePrice(String Failure);

}
