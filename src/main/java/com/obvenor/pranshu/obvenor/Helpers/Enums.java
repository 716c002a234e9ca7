/*
 * Lists the detail fragments by name, one enum value each, nested inside the Enums holder class.
 */
package com.obvenor.pranshu.obvenor.Helpers;

public class Enums
{
    public enum FragmentEnums
    {
        CustomerDetailsFragment,
        ProductDetailsFragment,
        OrderDetailsFragment,
        PasswordDetailsFragment,
        ComputerLoginDetailsFragment,
        CreditDebitCardsDetailsFragment,
        SocialDetailsFragment,
        EmailDetailsFragment,
        EshopDetailsFragment
    };
}
