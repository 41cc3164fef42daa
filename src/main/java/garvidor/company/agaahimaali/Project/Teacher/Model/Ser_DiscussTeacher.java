package garvidor.company.agaahimaali.Project.Teacher.Model;

public class Ser_DiscussTeacher {
}
