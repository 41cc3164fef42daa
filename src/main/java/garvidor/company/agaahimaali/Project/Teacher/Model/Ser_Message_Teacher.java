package garvidor.company.agaahimaali.Project.Teacher.Model;

public class Ser_Message_Teacher {
}
