<p>Please sign in to the portal to enter your data.</p>
