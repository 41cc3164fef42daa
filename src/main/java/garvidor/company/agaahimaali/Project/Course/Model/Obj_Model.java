/*
 * Mutable holder for five String values: _uuid, _title, _image_path, _description and price. Each
 * is read and written directly by its getter and setter with no checks. Every field is null until
 * set, and price stays a String, so any numeric use must parse it first.
 */
package garvidor.company.agaahimaali.Project.Course.Model;

public class Obj_Model {
    private String _uuid;
    private String _title;
    private String _image_path;
    private String _description;
    private String price;

    public String get_uuid() {
        return _uuid;
    }

    public void set_uuid(String _uuid) {
        this._uuid = _uuid;
    }

    public String get_title() {
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }

    public String get_image_path() {
        return _image_path;
    }

    public void set_image_path(String _image_path) {
        this._image_path = _image_path;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(String _description) {
        this._description = _description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
