/*
 * Declares an activity that adds nothing to BaseActivity's behavior.
 */
package com.lorneto.tajsoft;

import com.lorneto.tajsoft.activities.BaseActivity;

public class activityCustomerTicketsList extends BaseActivity {
}
