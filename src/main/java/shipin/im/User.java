/*
 * Package-private holder for a user's uid, type, name, agent and org fields.
 */
package shipin.im;

class User
{
	public String uid = null;
	public String type = null;
	public String name = null;
	public int agent_id = 0;
	public String agent = null;
	public String org = null;
}
