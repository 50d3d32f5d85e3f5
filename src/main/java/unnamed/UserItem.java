package unnamed;

/** One saved card of table userslist, as creat_card lists it. */
public class UserItem {
    public int id;
    public String name;
}
